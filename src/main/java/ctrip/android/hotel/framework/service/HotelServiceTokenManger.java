/*
 * Tracks outstanding request tokens in one set guarded by a single lock, so adds, cancels and
 * lookups from different threads never touch the set at the same time. A token added with addToken
 * can later be cancelled on its own or along with all the others; each cancel passes the stored
 * token to HotelClientCommunicationUtils.cancelSotpRequest and drops it from the set.
 * isContainToken reports whether a token is still tracked.
 */
package ctrip.android.hotel.framework.service;

import android.text.TextUtils;

import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class HotelServiceTokenManger {
    /**
     * Initial capacity of 50 only sizes the backing table; the set grows past it as needed.
     */
    private Set<String> tokens = new HashSet<>(50);
    private Lock lock = new ReentrantLock();

    public void addToken(String token) {
        try {
            lock.lock();
            // Empty or null tokens are never stored, so later lookups for them cannot match.
            if (TextUtils.isEmpty(token)) {
                return;
            }
            tokens.add(token);
        } finally {
            lock.unlock();
        }
    }

    public void cancelToken(String tokenToCancel) {
        try {
            lock.lock();
            if (TextUtils.isEmpty(tokenToCancel) || tokens == null || tokens.isEmpty()) {
                return;
            }
            Iterator<String> it = tokens.iterator();
            while (it.hasNext()) {
                String token = it.next();
                // Matching ignores case, but the stored spelling is what gets cancelled; only the
                // first match is removed before returning.
                if (token.equalsIgnoreCase(tokenToCancel)) {
                    HotelClientCommunicationUtils.cancelSotpRequest(token);
                    it.remove();
                    return;
                }
            }
        } finally {
            lock.unlock();
        }
    }

    public void cancelAllTokens() {
        try {
            lock.lock();
            if (tokens == null || tokens.isEmpty()) {
                return;
            }
            Iterator<String> it = tokens.iterator();
            while (it.hasNext()) {
                HotelClientCommunicationUtils.cancelSotpRequest(it.next());
            }
            // Cleared after the loop rather than through the iterator, so every token is cancelled
            // before any is dropped.
            tokens.clear();
        } finally {
            lock.unlock();
        }
    }

    public boolean isContainToken(String token) {
        // Checked before taking the lock; this lookup is case-sensitive, unlike cancelToken.
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        try {
            lock.lock();
            Set<String> currentTokens = this.tokens;
            if (currentTokens != null) {
                return currentTokens.contains(token);
            }
            return false;
        } finally {
            lock.unlock();
        }
    }
}
