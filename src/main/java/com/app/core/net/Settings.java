package com.app.core.net;

/** Settings of a joined room. */
public class Settings {
}
