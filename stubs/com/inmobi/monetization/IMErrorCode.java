// Stand-in for the ad SDK's error code type; no ad request is made here, so it has no values.
package com.inmobi.monetization;

public enum IMErrorCode {
}
