package com.rallalia.gsg_ipms.model.assginmenu;

/**
 * One menu right entry inside AssignMenuRightRequstDto; no caller reads or sets its members yet.
 */
public class ChildMenuRight {

}
