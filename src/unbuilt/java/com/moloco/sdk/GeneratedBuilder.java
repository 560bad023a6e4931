package com.moloco.sdk;

public final class GeneratedBuilder extends com.google.protobuf.z_2 {
  public GeneratedBuilder(com.google.protobuf.b0_2 instance) {
    super(instance);
  }

}
