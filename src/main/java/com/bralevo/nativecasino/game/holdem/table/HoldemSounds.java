/*
 * Holds one shared set of Casino Hold'em announcement clips. loadSounds fetches each clip by path
 * from TableAssets, and each play method passes one clip to the inherited playSound. playHandRank
 * chooses the clip for a hand rank. getInstance creates the instance on first use, and dispose or
 * release drops it, so the next getInstance builds a new player whose clips must be loaded again.
 */
package com.bralevo.nativecasino.game.holdem.table;

import com.badlogic.gdx.audio.Sound;
import com.bralevo.nativecasino.common.game.engine.SoundPlayer;
import com.bralevo.nativecasino.game.hand.feedback.HandRank;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.Regulation2;

public class HoldemSounds extends SoundPlayer {
	
	/**
	 * Null until the first getInstance, and null again after dispose or release.
	 */
	private static HoldemSounds instance = null;
	private Sound notQualifiedSound;
	private Sound dealerWonSound;
	private Sound flushSound;
	private Sound fourOfAKindSound;
	private Sound fullHouseSound;
	private Sound highCardSound;
	private Sound onePairSound;
	private Sound playerWonSound;
	private Sound royalFlushSound;
	private Sound straightSound;
	private Sound straightFlushSound;
	private Sound threeOfAKindSound;
	private Sound twoPairSound;
	private Sound tieSound;

	public HoldemSounds() {
		super(TableAssets.getInstance());
	}

	public static HoldemSounds getInstance() {
		if (instance == null)
			instance = new HoldemSounds();
		return instance;
	}
	
	@Override
	public void loadSounds() {
		// The base sounds load first. Each path below is one that TableAssets.loadAssets queues,
		// so a renamed clip must change in both places.
		super.loadSounds();
		
		notQualifiedSound = TableAssets.getInstance().getSound("casino_holdem/Sounds/dealer_does_not_qualify.mp3");
		dealerWonSound = TableAssets.getInstance().getSound("casino_holdem/Sounds/dealers_hand_won.mp3");
		flushSound = TableAssets.getInstance().getSound("casino_holdem/Sounds/flush.mp3");
		fourOfAKindSound = TableAssets.getInstance().getSound("casino_holdem/Sounds/four_of_a_kind.mp3");
		fullHouseSound = TableAssets.getInstance().getSound("casino_holdem/Sounds/full_house.mp3");
		highCardSound = TableAssets.getInstance().getSound("casino_holdem/Sounds/high_card.mp3");
		onePairSound = TableAssets.getInstance().getSound("casino_holdem/Sounds/one_pair.mp3");
		playerWonSound = TableAssets.getInstance().getSound("casino_holdem/Sounds/players_hand_won.mp3");
		royalFlushSound = TableAssets.getInstance().getSound("casino_holdem/Sounds/royal_flush.mp3");
		straightSound = TableAssets.getInstance().getSound("casino_holdem/Sounds/straight.mp3");
		straightFlushSound = TableAssets.getInstance().getSound("casino_holdem/Sounds/straight_flush.mp3");
		threeOfAKindSound = TableAssets.getInstance().getSound("casino_holdem/Sounds/three_of_a_kind.mp3");
		twoPairSound = TableAssets.getInstance().getSound("casino_holdem/Sounds/two_pair.mp3");
		tieSound = TableAssets.getInstance().getSound("casino_holdem/Sounds/tie.mp3");
	}
	
	public void playNotQualified(){
		playSound(notQualifiedSound);
	}
	
	public void playDealerWon(){
		playSound(dealerWonSound);
	}
	
	public void playFlush(){
		playSound(flushSound);
	}
	
	public void playFourOfAKind(){
		playSound(fourOfAKindSound);
	}
	
	public void playFullHouse(){
		playSound(fullHouseSound);
	}
	
	public void playHighCard(){
		playSound(highCardSound);
	}	

	public void playOnePair(){
		playSound(onePairSound);
	}
	
	public void playPlayerWon(){
		playSound(playerWonSound);
	}
	
	public void playRoyalFlush(){
		playSound(royalFlushSound);
	}
	
	public void playStraight(){
		playSound(straightSound);
	}
	
	public void playStraightFlush(){
		playSound(straightFlushSound);
	}
	
	public void playThreeOfAKind(){
		playSound(threeOfAKindSound);
	}
	
	public void playTwoPair(){
		playSound(twoPairSound);
	}
	
	public void playTie(){
		playSound(tieSound);
	}
	
	/**
	 * The unbraced if covers the whole switch. A rank with no case here plays nothing. The win,
	 * dealer-win and tie clips are never chosen by rank; callers play them through their own
	 * methods.
	 */
	public void playHandRank(HandRank handRank) {
		// hand announcements are not played under the Italian regulation
		if(ConfigManager.getRegulation() != Regulation2.Italian)
		switch (handRank) {
		case NOT_QUALIFIED:
			playNotQualified();
			break;
		case HIGH_CARD:
			playHighCard();
			break;
		case ROYAL_FLUSH:
			playRoyalFlush();
			break;
		case STRAIGHT_FLUSH:
			playStraightFlush();
			break;
		case FOUR_OF_A_KIND:
			playFourOfAKind();
			break;
		case FULL_HOUSE:
			playFullHouse();
			break;
		case FLUSH:
			playFlush();
			break;
		case STRAIGHT:
			playStraight();
			break;
		case THREE_OF_A_KIND:
			playThreeOfAKind();
			break;
		case TWO_PAIR:
			playTwoPair();
			break;
		case ONE_PAIR:
			playOnePair();
			break;
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		// Clearing the field here means that disposing by any route, not only release, makes
		// getInstance build a new player.
		instance = null;
	}
	
	public static void release() {
		if(instance != null) {
			// dispose has already cleared the field; the next line clears it again.
			instance.dispose();
			instance = null;
		}
	}
}
