// Stand-in for the player library (com.bytedance.playerkit): plays nothing, moves a clock.
package com.bytedance.playerkit.player.cache;

/** Names the cache entry of a url; DEFAULT drops the query, so re-signed urls share an entry. */
public interface CacheKeyFactory {
    CacheKeyFactory DEFAULT = url -> {
        if (url == null) return null;
        int q = url.indexOf('?');
        return q < 0 ? url : url.substring(0, q);
    };

    String generateCacheKey(String url);
}
