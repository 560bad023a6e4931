// Stand-in for a Media3/ExoPlayer internal that R8 named k9.w0_2 (a media item; not served).
package k9;

public class w0_2 {
}
