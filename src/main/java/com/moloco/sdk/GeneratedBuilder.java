/*
 * Subclasses the protobuf lite builder around a given message instance and adds nothing to it.
 */
package com.moloco.sdk;

public final class GeneratedBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
  public GeneratedBuilder(com.google.protobuf.GeneratedMessageLite instance) {
    super(instance);
  }

}
