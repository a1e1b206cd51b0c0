/*
 * Gives a flat list of a user's enrolled second factors, read again from the user's
 * multiFactorInfo on each call.
 */
package app.auth3;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;

import auth.PhoneFactorInfo;
import auth.TotpFactorInfo;

public final class MultiFactorWrapper {
    public final DefaultFirebaseUser user;

    public MultiFactorWrapper(DefaultFirebaseUser user) {
        this.user = Preconditions.checkNotNull(user);
    }

    public final ArrayList getEnrolledFactors() {
        ArrayList arrayList = new ArrayList();
        MultiFactorData factors = user.multiFactorInfo;
        // Phone factors come first, then TOTP factors, in a new list. A user without factor data
        // gets an empty list, not null.
        if (factors != null) {
            Iterator it = factors.phoneFactors.iterator();
            while (it.hasNext()) arrayList.add((PhoneFactorInfo) it.next());
            Iterator it2 = factors.totpFactors.iterator();
            while (it2.hasNext()) arrayList.add((TotpFactorInfo) it2.next());
        }
        return arrayList;
    }
}
