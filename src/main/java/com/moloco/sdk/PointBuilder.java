/*
 * The builder that Point2 creates, passing its default instance to the library base class.
 */
package com.moloco.sdk;

public final class PointBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
  public PointBuilder(com.google.protobuf.GeneratedMessageLite instance) {
    super(instance);
  }

}
