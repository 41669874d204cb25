// Stand-in for the Facebook SDK's sign-in result; the stand-in signs nobody in, so none is made.
package com.facebook.login;

public class LoginResult {
}
