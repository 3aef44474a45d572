/*
 * Keeps a hand of integer cards, encoded as suit * 13 + rank, in its own list, and decides whether
 * a card may leave the hand by checking that the cards left over still form a meld: a set in mode
 * 2 and a run in every other mode. findMatch and findCommon compare this hand with another one,
 * and findMatch removes the shared card from whichever hand can spare it. collectMatches fills the
 * melds list with the cards shared with a given list. removeAndGetRun and extractRunExcluding
 * return the first run of three or more cards they find, in the hand's current order, as a new
 * mode-1 hand. passes and groupId are counters and tags kept for callers.
 */
package com.cymetec.app.core.widget;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class CardHand {

	private List<Integer> cards;
	private List<Integer> melds;
	public boolean finished = false;
	private int mode;
	public int passes;
	private int groupId;

	/**
	 * The given cards are copied into a new LinkedList, so removeCard changes only this hand and
	 * never the caller's list.
	 */
	public CardHand(List<Integer> cards, int mode) {

		this.mode = mode;

		this.cards = new LinkedList<Integer>();
		this.melds = new LinkedList<Integer>();
		for (Integer card : cards) {
			this.cards.add(card);
		}
	}

	public CardHand(int[] cards, int mode) {

		this.mode = mode;

		this.cards = new LinkedList<Integer>();
		this.melds = new LinkedList<Integer>();
		for (int i = 0; i < cards.length; i++) {
			this.cards.add(cards[i]);
		}
	}

	private static void swap(int index1, int index2, int cards[]) {

		int swap = cards[index2];
		cards[index2] = cards[index1];
		cards[index1] = swap;
	}

	// Cards are encoded as suit * 13 + rank; a run is consecutive ranks of one suit.
	private boolean hasRun(int[] intCards, int cardCount) {

		int len = intCards.length;

		// Exchange sort, in place on the caller's array, by suit and then by rank; for example 15
		// (suit 1) and 3 (suit 0) are swapped so that 3 comes first.
		for (int i = 0; i < len; i++) {
			for (int j = i + 1; j < len; j++) {
				if (intCards[i] / 13 > intCards[j] / 13
						|| (intCards[i] / 13 == intCards[j] / 13 && intCards[i]
								% 13 > intCards[j] % 13)) {
					swap(i, j, intCards);
				}
			}
		}

		int curr;
		int runLen;

		// runLen counts the cards after curr that go on from it one rank at a time within the same
		// suit, so the run 0,1,2 gives runLen 2.
		for (int i = 0; i < len; i = i + 1) {

			curr = intCards[i];
			runLen = 0;
			for (int j = i + 1; (j < len); j++) {
				if ((j - i) + curr == intCards[j]
						&& curr / 13 == intCards[j] / 13) {
					runLen++;
				} else {
					j = len;
				}
			}

			if (runLen != 0) {
				// runLen + 1 >= cardCount means the run uses every remaining card, and runLen >= 2
				// means it has at least three cards; for example the cards 0,1,2 with cardCount 3
				// return true.
				if (runLen >= cardCount - 1 && runLen >= 2) {
					return true;
				} else {
					// Together with the loop's own step, this moves i to the first card after the
					// run.
					i = i + runLen;
				}
			}

		}

		return false;
	}

	// A set is cards of the same rank.
	private boolean hasSet(int[] intCards, int cardCount) {

		int len = intCards.length;

		int tempCard;

		// Sorts by rank only, so cards of equal rank end up side by side whatever their suit.
		for (int i = 0; i < len; i++) {
			for (int j = i + 1; j < len; j++) {
				if ((intCards[i] % 13) > (intCards[j] % 13)) {
					tempCard = intCards[j];
					intCards[j] = intCards[i];
					intCards[i] = tempCard;
				}
			}
		}

		int curr;
		int setLen;

		for (int i = 0; i < len; i = i + 1) {

			curr = intCards[i];
			// Once a rank match is found at j, only j+1 and j+2 are checked: setLen becomes 2 when
			// three cards share the rank and 3 when four do, and a plain pair leaves it at 1.
			setLen = 1;
			for (int j = i + 1; j < len; j++) {
				if ((curr % 13) == (intCards[j] % 13)) {
					if (j < len - 1) {
						if ((curr % 13) == (intCards[j + 1] % 13)) {
							setLen = 2;
							if (j < len - 2) {
								if ((curr % 13) == (intCards[j + 2] % 13)) {
									setLen = 3;
								}
							}
						}
					}
					if (setLen >= cardCount - 1 && setLen >= 2) {
						return true;
					} else {
						// Skips the cards just counted and stops the inner loop.
						i = i + setLen;
						j = len;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Takes the first card held by both hands, removes it from this hand if this hand still melds
	 * without it, otherwise from the target hand if that one does, and returns -1 in either case.
	 * If neither hand can spare the card, it is returned unchanged; -1 also means no card is
	 * shared. The removal happens just before the return, so the loop never continues over a list
	 * it has changed.
	 */
	public int findMatch(CardHand targetHand) {

		for (Integer card : this.cards) {
			for (Integer card2 : targetHand.getCards()) {
				if (card.equals(card2)) {
					if (this.canDiscard(card)) {
						this.removeCard(card);
						card = -1;
						return card;
					} else if (targetHand.canDiscard(card2)) {
						targetHand.removeCard(card2);
						card = -1;
						return card;
					}
					return card;
				}
			}
		}
		return -1;
	}

	public List<Integer> getCards() {
		return cards;
	}

	/**
	 * Removes only the first copy of cardNo, and does nothing if the hand doesn't hold it.
	 */
	public void removeCard(int cardNo) {
		for (int index = 0; index < cards.size(); index++) {
			if (cardNo == cards.get(index)) {
				cards.remove(index);
				break;
			}
		}
	}

	public boolean canDiscard(Integer cardNo) {

		// The array has one slot fewer than the hand, so cardNo has to be in the hand; otherwise
		// the last write runs past the end.
		int[] intCards = new int[cards.size() - 1];
		int cardCount = 0;

		for (Integer card : cards) {
			if (!cardNo.equals(card)) {
				intCards[cardCount] = card;
				cardCount++;
			}
		}
		// Trims the unused slots left when cardNo appears more than once.
		intCards = Arrays.copyOf(intCards, cardCount);

		// mode 2 melds by sets, every other mode by runs
		if (mode == 2) {
			return hasSet(intCards, cardCount);
		} else {
			return hasRun(intCards, cardCount);
		}
	}

	/**
	 * Each target card is added once for every copy of it in this hand, and the result tells
	 * whether anything was added.
	 */
	public boolean collectMatches(List<Integer> targetCards) {

		melds.clear();

		for (Integer card : targetCards) {
			for (Integer card2 : cards) {
				if (card.equals(card2)) {
					melds.add(card);
				}
			}
		}

		return melds.size() > 0;
	}

	public int cardCount() {
		return cards.size();
	}

	/**
	 * Returns the first card of this hand that the target hand also holds, or -1 if there is none.
	 */
	public int findCommon(CardHand targetHand) {

		for (Integer card : this.cards) {
			for (Integer card2 : targetHand.getCards()) {
				if (card.equals(card2)) {
					return card;
				}
			}
		}

		return -1;
	}

	public void setPasses(int passes) {
		this.passes = passes;
	}

	/**
	 * Returns true for an empty list, and repeated cards in the argument can all match the same
	 * card in this hand.
	 */
	public boolean containsAll(List<Integer> cards) {

		for (Integer card : cards) {
			boolean found = false;
			for (Integer card2 : this.cards) {
				if (card.equals(card2)) {
					found = true;
					break;
				}
			}
			if (!found)
				return false;
		}
		return true;
	}

	/**
	 * Unlike hasRun, this does not sort, so a run is found only if its cards are already next to
	 * each other and in order in the hand. As in canDiscard, runCard has to be in the hand or the
	 * array overflows. Returns null when no run of three or more cards is found.
	 */
	public CardHand removeAndGetRun(int runCard) {

		int[] intCards = new int[cards.size() - 1];
		int cardCount = 0;

		for (Integer card : cards) {
			if (!card.equals(runCard)) {
				intCards[cardCount] = card;
				cardCount++;
			}
		}

		int curr;
		int runLen;

		for (int i = 0; i < cardCount; i = i + 1) {

			curr = intCards[i];
			runLen = 0;
			for (int j = i + 1; (j < cardCount); j++) {
				if ((j - i) + curr == intCards[j]
						&& curr / 13 == intCards[j] / 13) {
					runLen++;
				} else {
					j = cardCount;
				}
			}

			if (runLen != 0) {
				// Copies the runLen + 1 cards of the run, starting at curr.
				int[] darlo = new int[runLen + 1];
				for (int j = i; j <= i + runLen; j++) {
					darlo[j - i] = intCards[j];
				}
				if (runLen >= 2)
					return new CardHand(darlo, 1);
				else {
					i = i + runLen;
				}
			}

		}

		return null;
	}

	public List<Integer> getMelds() {
		return melds;
	}

	public void addMelds(List<Integer> currentMelds) {
		melds.addAll(currentMelds);
	}

	public int getMode() {
		return mode;
	}

	/**
	 * Works the same way as removeAndGetRun but leaves out every card in alreadyExtracted; the
	 * array is sized to the full hand, so no card has to be left out.
	 */
	public CardHand extractRunExcluding(List<Integer> alreadyExtracted) {

		int[] intCards = new int[cards.size()];
		int cardCount = 0;

		for (Integer card : cards) {

			boolean isAlreadyExtracted = false;
			for (Integer extracted : alreadyExtracted) {
				if (card.equals(extracted)) {
					isAlreadyExtracted = true;
					break;
				}
			}

			if (!isAlreadyExtracted) {
				intCards[cardCount] = card;
				cardCount++;
			}
		}

		int curr;
		int runLen;

		for (int i = 0; i < cardCount; i = i + 1) {

			curr = intCards[i];
			runLen = 0;
			for (int j = i + 1; (j < cardCount); j++) {
				if ((j - i) + curr == intCards[j]
						&& curr / 13 == intCards[j] / 13) {
					runLen++;
				} else {
					j = cardCount;
				}
			}

			if (runLen != 0) {

				int[] darlo = new int[runLen + 1];
				for (int j = i; j <= i + runLen; j++) {
					darlo[j - i] = intCards[j];
				}

				if (runLen >= 2)
					return new CardHand(darlo, 1);
				else {
					i = i + runLen;
				}
			}

		}

		return null;
	}

	public int cardAt(int i) {
		return cards.get(i);
	}

	public void incrementPasses() {
		this.passes++;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public int getPasses() {
		return this.passes;
	}

	public int getGroupId() {
		return groupId;
	}

}
