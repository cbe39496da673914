/**
 * Moves one bubble through a normalized space where each update shifts x left by M.movebubble and
 * raises y, because vy is negative. Once y passes 1.1 the bubble restarts at -1.1 with a new x,
 * speed and image drawn from M.mRand.
 */
public class Bubble {
	
	 float x;
     float y;
     float vy;
     int imgNO;
     boolean check;

     public void update() {
         
         this.x = this.x - M.movebubble ;
         this.y -= vy;

         // respawn at the bottom once the bubble has left the top edge
         if (y > 1.1) {
             // On respawn x spans -2 to 2, wider than the -1 to 1 start, and the new rise is 0.01
             // to 0.011 per update.
             x = nextBoolean() ? 2 * M.mRand.nextFloat() : -2 * M.mRand.nextFloat();
             y = -1.1f;
             vy = -(M.mRand.nextFloat() * 0.001f + 0.01f);
             imgNO = M.mRand.nextInt(3);
         }
     }

        
     public Bubble() {
    	 this.x = nextBoolean() ? M.mRand.nextFloat() : -M.mRand.nextFloat();
         this.y = nextBoolean() ? M.mRand.nextFloat() : -M.mRand.nextFloat();
         this.vy = -(M.mRand.nextFloat() * 0.001f + 0.01f);
         this.imgNO = M.mRand.nextInt(3);
     }
     
     
     
      public boolean nextBoolean()
     {
    	 // Parity picks the sign: a negative odd value gives -1, not 0, so it also yields true.
    	 if (M.mRand.nextInt() % 2 == 0) {
    		 check = false;
    	 }
    	 else
    	 {
     		 check = true;
			
		}
		return check;
     }
}
