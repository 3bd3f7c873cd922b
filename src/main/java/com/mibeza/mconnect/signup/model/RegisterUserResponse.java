package com.mibeza.mconnect.signup.model;

/**
 * Answer type of the register call, which nothing makes.
 */
public class RegisterUserResponse {
}
