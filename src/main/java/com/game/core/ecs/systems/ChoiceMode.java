/*
 * Selection modes; SINGLE_CHOICE makes a tap clear other selections.
 */
package com.game.core.ecs.systems;

public enum ChoiceMode {
    SINGLE_CHOICE,
    MULTIPLE_CHOICE
}
