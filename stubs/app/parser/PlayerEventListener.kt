// Stand-in for ExoPlayer's Player.Listener (renamed by the decompiler).
package app.parser

interface PlayerEventListener
