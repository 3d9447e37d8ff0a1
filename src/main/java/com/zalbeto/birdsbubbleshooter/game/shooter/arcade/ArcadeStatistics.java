package com.zalbeto.birdsbubbleshooter.game.shooter.arcade;

public class ArcadeStatistics{
    /**
     * Returns the jump score for jumpCount jumps; 5 jumps give 50 + 10 = 60.
     */
    public static int countJumpScore(int jumpCount){
        //10 points each, plus 5 for each one over 3
        return jumpCount * 10 + (jumpCount - 3) * 5;
    }

    public static int countFallScore(int fallCount){
        return fallCount * 5;
    }
}
