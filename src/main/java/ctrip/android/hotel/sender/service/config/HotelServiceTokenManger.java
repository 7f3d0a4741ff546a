/*
 * Keeps the tokens of pending SOTP requests in one set guarded by a single ReentrantLock, so the
 * requests can be cancelled one at a time or all together. addToken records a non-empty token.
 * cancelToken finds a stored token equal to the given one ignoring case, passes it to
 * HotelClientCommunicationUtils.cancelSotpRequest and removes it. cancelAllTokens cancels each
 * stored token and then empties the set, and isContainToken tests exact membership. Each method's
 * local body takes the lock before any check and releases it in finally, so the early returns also
 * unlock.
 */
package ctrip.android.hotel.sender.service.config;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.sender.service.HotelClientCommunicationUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * sotp token 管理类
 */
public final class HotelServiceTokenManger {

    /**
     * Initial capacity 50; adding a token that is already present keeps a single copy.
     */
    private Set<String> tokens = new HashSet<>(50);
    private Lock lock = new ReentrantLock();

    public void addToken(String token) {
        if (ASMUtils.getInterface("8b3737acdce38f72e6a0f54dbb85157a", 1) != null) {
            ASMUtils.getInterface("8b3737acdce38f72e6a0f54dbb85157a", 1).accessFunc(1, new Object[]{token}, this);
            return;
        }
        try {
            lock.lock();
            // TextUtils.isEmpty is true for both null and "", so neither is ever stored.
            if (TextUtils.isEmpty(token)) {
                return;
            }
            tokens.add(token);
        } finally {
            lock.unlock();
        }

    }

    public void cancelToken(String token) {
        if (ASMUtils.getInterface("8b3737acdce38f72e6a0f54dbb85157a", 2) != null) {
            ASMUtils.getInterface("8b3737acdce38f72e6a0f54dbb85157a", 2).accessFunc(2, new Object[]{token}, this);
            return;
        }
        try {
            lock.lock();
            if (TextUtils.isEmpty(token)) {
                return;
            }
            if (tokens == null || tokens.isEmpty()) {
                return;
            }

            // Matching ignores case, so cancelling "ABC" removes a stored "abc", and the stored
            // spelling is what gets cancelled. The break after remove is needed: continuing to
            // iterate a HashSet after removing from it would throw
            // ConcurrentModificationException.
            for (String mToken : tokens) {
                if (mToken.equalsIgnoreCase(token)) {
                    HotelClientCommunicationUtils.cancelSotpRequest(mToken);

                    tokens.remove(mToken);
                    break;
                }
            }
        } finally {
            lock.unlock();
        }

    }

    /**
     * 取消所有
     */
    public void cancelAllTokens() {
        if (ASMUtils.getInterface("8b3737acdce38f72e6a0f54dbb85157a", 3) != null) {
            ASMUtils.getInterface("8b3737acdce38f72e6a0f54dbb85157a", 3).accessFunc(3, new Object[]{}, this);
            return;
        }
        try {
            lock.lock();
            //如果tokens为null或者为空，直接返回
            if (tokens == null || tokens.isEmpty()) {
                return;
            }
            //执行取消操作
            for (String token : tokens) {
                // Tokens are not removed inside the loop; the set is cleared once afterwards, so
                // the iteration is never disturbed.
                HotelClientCommunicationUtils.cancelSotpRequest(token);
            }
            tokens.clear();
        } finally {
            lock.unlock();
        }

    }

    public boolean isContainToken(String token) {
        if (ASMUtils.getInterface("8b3737acdce38f72e6a0f54dbb85157a", 4) != null) {
            return (boolean) ASMUtils.getInterface("8b3737acdce38f72e6a0f54dbb85157a", 4).accessFunc(4, new Object[]{token}, this);
        }
        try {
            lock.lock();
            if (TextUtils.isEmpty(token) || tokens == null) {
                return false;
            }
            // This check is exact and case-sensitive, unlike the match in cancelToken.
            return tokens.contains(token);
        } finally {
            lock.unlock();
        }
    }

}
