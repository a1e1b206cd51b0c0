package cache;

import app.cache.User;

/**
 * The user record as a Google sign-in fills it from the account's profile.
 */
public class UserInfo extends User {
}
