// Stand-in for the Facebook SDK's FacebookError: an error the Graph server reported.
package com.facebook.android;

public class FacebookError extends RuntimeException {
}
