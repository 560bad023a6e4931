package com.moloco.sdk;

public final class PointBuilder extends com.google.protobuf.z_2 {
  public PointBuilder(com.google.protobuf.b0_2 instance) {
    super(instance);
  }

}
