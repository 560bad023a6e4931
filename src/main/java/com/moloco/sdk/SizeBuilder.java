/*
 * The builder that Size2 creates, passing its default instance to the library base class.
 */
package com.moloco.sdk;

public final class SizeBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
  public SizeBuilder(com.google.protobuf.GeneratedMessageLite instance) {
    super(instance);
  }

}
