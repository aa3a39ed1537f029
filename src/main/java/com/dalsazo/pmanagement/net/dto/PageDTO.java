package com.dalsazo.pmanagement.net.dto;

/**
 * Adds a last-page check against the total count from the inherited getSumSize.
 */
public class PageDTO extends BaseDTO {

    /**
     * Returns true once the items before currItem plus one page reach sumSize. With sumSize 45 and
     * pageSize 10, currItem 40 gives 45 <= 50, which is true, and currItem 30 gives 45 <= 40,
     * which is false.
     */
    public boolean isLastPage(int currItem, int pageSize) {
        return getSumSize() <= currItem + pageSize;
    }

    @Override
    public String toString() {
        return "BasePageDTO{" +
                "sumSize=" + getSumSize() +
                '}';
    }
}
