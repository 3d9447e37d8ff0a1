/*
 * Checks two fixed scores: a jump count of 5 scores 60 and a fall count of 7 scores 35.
 */
package com.zalbeto.birdsbubbleshooter.game.shooter.arcade;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArcadeStatisticsTest {
    @Test
    public void scoresJumpsAndFalls() {
        assertEquals(60, ArcadeStatistics.countJumpScore(5));
        assertEquals(35, ArcadeStatistics.countFallScore(7));
    }
}
