/*
 * Wrapper whose list field carries one page of album search results.
 */
package com.sylera.pocketradio.model.bean;

public class YunTingSearchResult {
    public YunTingSearchObjectResult list;
}
