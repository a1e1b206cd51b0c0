package cache;

import app.cache.User;

/**
 * The user record as the e-mail sign-up form fills it.
 */
public class UserCredentials extends User {
}
