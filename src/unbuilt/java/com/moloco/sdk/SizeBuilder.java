package com.moloco.sdk;

public final class SizeBuilder extends com.google.protobuf.z_2 {
  public SizeBuilder(com.google.protobuf.b0_2 instance) {
    super(instance);
  }

}
