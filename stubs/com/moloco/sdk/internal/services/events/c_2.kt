// Stand-in for the Moloco SDK's custom user event builder service (obfuscated name kept; the SDK is not served).
package com.moloco.sdk.internal.services.events

interface c_2
