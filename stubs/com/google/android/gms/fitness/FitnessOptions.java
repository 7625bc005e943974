/*
 * Stand-in for play-services-fitness' FitnessOptions (the library is not served here): the data
 * types an app reads, as a sign-in extension whose implied scopes are the fitness read scope.
 */
package com.google.android.gms.fitness;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;

    private static final String ACTIVITY_READ_SCOPE = "https://www.googleapis.com/auth/fitness.activity.read";

    private final List<DataType> dataTypes;

    private FitnessOptions(List<DataType> dataTypes) {
        this.dataTypes = dataTypes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return GoogleSignInOptionsExtension.FITNESS;
    }

    @NonNull
    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> scopes = new ArrayList<>();
        // Any data type gives the activity read scope here. The library picks each type's own
        // scope for its access.
        if (!dataTypes.isEmpty()) {
            scopes.add(new Scope(ACTIVITY_READ_SCOPE));
        }
        return scopes;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    public static final class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();

        private Builder() {
        }

        /**
         * The access argument is ignored here. In the library, write access asks for write scopes.
         */
        public Builder addDataType(DataType dataType, int access) {
            if (!dataTypes.contains(dataType)) {
                dataTypes.add(dataType);
            }
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(new ArrayList<>(dataTypes));
        }
    }
}
