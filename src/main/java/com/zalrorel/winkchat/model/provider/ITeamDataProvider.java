/*
 * Declares two abstract lookups that turn a team ID and a member account into a display string.
 * Subclasses supply both, and this class holds no state.
 */
package com.zalrorel.winkchat.model.provider;

public abstract class ITeamDataProvider {
    public abstract String getTeamMemberDisplayName(String teamId, String memberAccount);

    public abstract String getDisplayNameWithoutMe(String teamId, String memberAccount);
}
