package config

/** Seconds the exit screen stays up before it closes the app (ExitInterActivity). */
var exitInterDelay: Int = 3
