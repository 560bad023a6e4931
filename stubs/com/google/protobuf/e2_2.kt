// Stand-in for a log message type R8 moved into the protobuf package (obfuscated name kept).
package com.google.protobuf

class e2_2
