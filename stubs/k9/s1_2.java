// Stand-in for a Media3/ExoPlayer internal that R8 named k9.s1_2 (the player interface; not served).
package k9;

public interface s1_2 {
}
