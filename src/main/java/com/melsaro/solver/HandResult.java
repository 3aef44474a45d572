/*
 * Carries the answer from HandSolver.solve: two five-card straights with no shared card in first
 * and second, and the leftover cards, led by a three-card straight, in kicker. Setters keep the
 * given list references.
 */
package com.melsaro.solver;

import java.util.ArrayList;

public class HandResult {
	private ArrayList<Integer> first;
	private ArrayList<Integer> second;
	private ArrayList<Integer> kicker;
	
	public ArrayList<Integer> getFirst() {
		return first;
	}
	public void setFirst(ArrayList<Integer> first) {
		this.first = first;
	}
	public ArrayList<Integer> getSecond() {
		return second;
	}
	public void setSecond(ArrayList<Integer> second) {
		this.second = second;
	}
	public ArrayList<Integer> getKicker() {
		return kicker;
	}
	public void setKicker(ArrayList<Integer> kicker) {
		this.kicker = kicker;
	}
	
}
