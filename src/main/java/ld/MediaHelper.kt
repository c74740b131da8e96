package ld

/**
 * The media helper VimeoWebViewActivity holds a field for; no caller sets or reads it, so it has
 * no members yet.
 */
class MediaHelper
