/*
 * Keeps a lock-guarded set of request token strings so that in-flight requests can be cancelled
 * later. add records a non-empty token, remove cancels and drops one matching token, removeAll
 * cancels and drops them all, and contains reports membership. Every operation that touches the
 * set takes the same ReentrantLock, so a cancel loop never runs while another thread changes the
 * set.
 */
package ctrip.android.hotel.framework.service;

import android.text.TextUtils;

import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 接口请求的token注册中心
 *
 * 记录SOTP请求返回的token值，以便之后中断正在执行的请求！
 */
public final class RequestTokenRegistry {


    /**
     * 接口请求的token集合
     */
    private Set<String> tokens;

    /**
     * 加锁，防止多线程问题
     */
    private Lock lock;

    public RequestTokenRegistry() {
        // Starts with room for 50 tokens; the set grows past that as needed.
        tokens = new HashSet<>(50);
        lock = new ReentrantLock();
    }

    /**
     * 将token加入集合当中
     * @param token 请求token
     */
    public void add(String token) {

        try {
            // 加锁
            lock.lock();
            // Empty or null tokens are ignored, and the return still runs the finally block, so
            // the lock is released.
            if (TextUtils.isEmpty(token)) {
                return;
            }
            tokens.add(token);
        }
        finally {
            // 释放锁
            lock.unlock();
        }
    }


    /**
     * 中断token对应的请求并移除token
     * @param token 请求token
     */
    public void remove(String token) {
        try {
            lock.lock();
            if (TextUtils.isEmpty(token) || tokens == null || tokens.isEmpty()) {
                return;
            }
            for(String t : tokens) {
                // Matching ignores case here, so "ABC" cancels and removes a stored "abc", while
                // contains below uses the set's exact, case-sensitive lookup.
                if (t.equalsIgnoreCase(token)) {
                    // 将请求token进行中断
                    HotelClientCommunicationUtils.cancelSotpRequest(t);
                    tokens.remove(t);
                    // Leaving the loop right after the removal is required: advancing a HashSet
                    // for-each iterator after the set was changed throws
                    // ConcurrentModificationException.
                    break;
                }
            }
        }
        finally {
            lock.unlock();
        }

    }

    public void removeAll() {
        try {
            lock.lock();
            if (tokens == null || tokens.isEmpty()) {
                return;
            }
            for(String token : tokens) {
                HotelClientCommunicationUtils.cancelSotpRequest(token);
            }
            // The set is cleared only after the loop has made a cancel call for each token.
            tokens.clear();
        }
        finally {
            lock.unlock();
        }
    }


    /**
     * 是否包含传入的token
     * @param token 待检测的token
     * @return true 包含
     */
    public boolean contains(String token) {
        // Empty input is answered before the lock is taken.
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        try {
            lock.lock();
            if (tokens != null) {
                return tokens.contains(token);
            }
        }
        finally {
            lock.unlock();
        }

        return false;
    }
}
