// Stand-in for Media3's SilenceSkippingAudioProcessor (renamed in the tree).
package audio

class SilenceSkippingStage : AudioStage
