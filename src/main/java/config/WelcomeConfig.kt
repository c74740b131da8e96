package config

/** Ad switches of the welcome screen (WelcomeScreenActivity); the app defaults stand. */
var welcomeInterEnabled: Boolean = true
var welcomeNativeEnabled: Boolean = true
