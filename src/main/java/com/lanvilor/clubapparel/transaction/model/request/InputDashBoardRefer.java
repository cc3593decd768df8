/*
 * Bundles a list of mobile numbers, a long bonus rule id and a short URL, all set once by the
 * constructor.
 */
package com.lanvilor.clubapparel.transaction.model.request;

import java.util.List;

public class InputDashBoardRefer {
    List<String> mobileNumbers;
    long bonusRuleId;

    public InputDashBoardRefer(List<String> mobileNumbers, long bonusRuleId, String shortUrl) {
        this.mobileNumbers = mobileNumbers;
        this.bonusRuleId = bonusRuleId;
        this.shortUrl = shortUrl;
    }

    String shortUrl;
}
