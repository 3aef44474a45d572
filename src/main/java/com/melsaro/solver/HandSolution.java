/*
 * Three public fields with no behavior; whoever builds it sets them directly.
 */
package com.melsaro.solver;

/**
 * Result of HandEvaluator.evaluate: the best score, its type (see HandEvaluator.handNames) and
 * the cards scored.
 */
public class HandSolution {
	public int score;
	public int handType;
	public int[] cards;
}
