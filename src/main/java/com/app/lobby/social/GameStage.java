/*
 * Two states of a game: still loading, or running.
 */
package com.app.lobby.social;

public enum GameStage
{
    Loading,
    Running
}
