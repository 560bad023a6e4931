// Stand-in for the Facebook SDK's login result code (obfuscated name kept).
package com.facebook.login

enum class s_2 {
    SUCCESS,
    CANCEL,
    ERROR,
}
