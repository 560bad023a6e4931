// Stand-in for a log context type R8 moved into the protobuf package (obfuscated name kept).
package com.google.protobuf

class i2_2
