package com.bralevo.nativecasino.game.table.animation;

/**
 * Класс, описывающий единицу анимации карты.
 */
public abstract class Animation2 {

	/**
	 * Скорость анимации
	 */
	static float speed = 200;

	/**
	 * Продвигает анимацию; вызывается рабочим потоком очереди
	 */
	public abstract void start();

	/**
	 * Возвращает состояние готовности анимации
	 *
	 * @return статус выполненности анимации. True если анимация завершена
	 */
	public boolean isFinished() {
		// Subclasses set this flag; the queue worker polls it to move to the next step.
		return finished;
	}

	/**
	 * Состояние готовности
	 */
	protected boolean finished = false;

	/**
	 * Возвращает модель карты над которой выполняется анимация
	 * @return модель карты
	 */
	public abstract CardModel getCardModel();

	/**
	 * Вызывается, когда анимация становится текущей в очереди
	 */
	public abstract void execute();

	/**
	 * Returns the class-wide speed, which AnimationQueue.setFastMode sets to 200 or 400.
	 */
	protected float getSpeed() {
		return speed;
	}
}
