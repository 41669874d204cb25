// Stand-in for the Facebook SDK's error type, which its sign-in callback names.
package com.facebook;

public class FacebookException extends RuntimeException {
}
