/*
 * Declares no members; ThunderDao is the class that implements it here.
 */
package app.lottery.data;

public interface ThunderDaoApi {

}
