package app.auth;

import java.util.regex.Matcher;

public final class MatcherHolder {
    public final Matcher matcher;

    public MatcherHolder(Matcher matcher) {
        // getClass() on a null matcher throws NullPointerException, so a holder is never built
        // around null.
        matcher.getClass();
        this.matcher = matcher;
    }
}
