/*
 * Reuses GiveVipDetailResult.RuleBean to carry one rule's title and content.
 */
package com.sylera.pocketradio.model.result;

public class MembersRuleResult {
    public GiveVipDetailResult.RuleBean rule;
}
