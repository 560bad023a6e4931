// Stand-in for the Moloco SDK's audio service type (obfuscated name kept; the SDK is not served).
package com.moloco.sdk.internal.services

interface m_2
