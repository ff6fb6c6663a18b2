/*
 * getPatrolList returns the held list itself, or null if never filled.
 */
package com.eldavel.bean.res;

import java.util.List;

/**
 * The patrol roles of the user.
 */
public class UpdateUserRoleCodeRes {
    private List<String> patrolList;

    public List<String> getPatrolList() {
        return patrolList;
    }
}
