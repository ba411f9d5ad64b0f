/*
 * Owns the two hands of card models and drives their animation on a background thread. setCards
 * builds the models, and dealSpread or dealArc fills a queue of CardMove steps and sets current.
 * Each wakeWorker call then lets WorkerThread run one pass. render draws the models. setCards and
 * render share this object's lock, while the queue is filled under the worker's lock, which is
 * also the one wakeWorker notifies.
 */
package com.bralevo.nativecasino.game.animation;

import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.bralevo.nativecasino.game.baccarat.CardModel;
import com.bralevo.nativecasino.game.baccarat.AnimationListener;
import com.bralevo.nativecasino.game.baccarat3.BaccaratCard;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CardAnimator {
	final AnimationListener owner;
	private List leftCards = new LinkedList();
	private List rightCards = new LinkedList();
	LinkedList queue = new LinkedList();
	CardMove current;
	final Thread worker = new WorkerThread(this);
	/**
	 * The worker sets this just before it waits; wakeWorker notifies only while it is true.
	 */
	volatile boolean idle;
	Runnable onDone;

	public CardAnimator(AnimationListener view) {
		this.owner = view;
		worker.start();
	}

	/**
	 * Cards alternate left then right and get a countdown index: two left cards and one right card
	 * get 2, 1 and 0.
	 */
	public void setCards(List left, List right) {
		synchronized (this) {
			leftCards.clear();
			rightCards.clear();
			int size = left.size() + right.size();
			Iterator l = left.iterator();
			Iterator r = right.iterator();
			while (size > 0) {
				if (l.hasNext())
					leftCards.add(new CardModel((BaccaratCard) l.next(),
							-30.0f, --size));
				if (r.hasNext())
					rightCards.add(new CardModel((BaccaratCard) r.next(),
							-30.0f, --size));
			}
		}
	}

	public void start() {
		this.dealSpread(null);
	}

	/**
	 * Appends to the queue without clearing it and does not wake the worker. Each side may hold at
	 * most three cards, the size of the offset tables. Left cards take RIGHT_OFFSETS and right
	 * cards take LEFT_OFFSETS.
	 */
	void dealSpread(Runnable onDone) {
		this.onDone = onDone;
		Iterator l = leftCards.iterator();
		Iterator r = rightCards.iterator();
		synchronized (worker) {
			queue.add(new SlideOutMove(leftCards, rightCards));
			int left = 0, right = 0;
			while (l.hasNext() || r.hasNext()) {
				if (l.hasNext())
					queue.add(new CardDealMove(SpreadOffsets.RIGHT_OFFSETS[left++],
							(CardModel) l.next()));
				if (r.hasNext())
					queue.add(new CardDealMove(SpreadOffsets.LEFT_OFFSETS[right++],
							(CardModel) r.next()));
			}
			current = (CardMove) queue.pop();
			
		}
	}

	/**
	 * Arc indexes rise 0, 1, 2 across the alternating cards, and the slide-in is queued last.
	 */
	public void dealArc(Runnable onDone) {
		this.onDone = onDone;
		Iterator l = leftCards.iterator();
		Iterator r = rightCards.iterator();
		int index = 0;
		synchronized (worker) {
			while (l.hasNext() || r.hasNext()) {
				if (l.hasNext())
					queue.add(new ArcMove((CardModel) l.next(), index++));
				if (r.hasNext())
					queue.add(new ArcMove((CardModel) r.next(), index++));
			}
			queue.add(new SlideInMove(leftCards, rightCards));
			current = (CardMove) queue.pop();
		}
	}

	public boolean hasWork() {
		return current != null && (!queue.isEmpty() || !current.isFinished());
	}

	/**
	 * Each call releases at most one worker pass, so callers must keep calling it while hasWork is
	 * true for the moves to progress.
	 */
	public void wakeWorker() {
		if (idle) {
			synchronized (worker) {
				if (hasWork()) {
					idle = false;
					worker.notifyAll();
				}
			}
		}
	}

	/**
	 * baseSpeed is static, so this changes the pace of every move, including ones already running.
	 */
	public static void setFastSpeed(boolean fast) {
		CardMove.baseSpeed = fast ? 400f : 200f;
	}

	public void render(ModelBatch batch) {
		synchronized (this) {
			if (!leftCards.isEmpty()) {
				Iterator l = leftCards.iterator();
				while (l.hasNext()) {
					((CardModel) l.next()).render(batch);
				}
			}
			if (!rightCards.isEmpty()) {
				Iterator r = rightCards.iterator();
				while (r.hasNext()) {
					((CardModel) r.next()).render(batch);
				}
			}
		}
	}
}
