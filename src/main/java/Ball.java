public class Ball {

	// 0 empty, 1..8 a bird colour
	int color;
	// flood-fill mark of Group.reset and Group.recursive_ballcheck
	boolean isChecked;
	// frame counter of the bird and of its idle animation
	int ballAni;
	// an idle animation is playing
	boolean ani;
	// frames until the blast ends
	int blastCounter;
	// a blasting bird does not count for the bottom line until the cell is empty again
	int animation;

	public Ball(int color) {
		setBall(color);
	}

	public void setBall(int color) {
		this.color = color;
		isChecked = false;
		ani = false;
		blastCounter = 0;
		animation = 0;
	}

	/**
	 * Sets animation to 2, so the bird stays out of the bottom-line count. resetblast leaves
	 * animation as it is; of the code here, only setBall clears it.
	 */
	public void SetBlast(int delay) {
		blastCounter = delay;
		animation = 2;
	}

	public void resetblast() {
		color = 0;
		blastCounter = 0;
		ani = false;
	}

	public void UpdateAni() {
		ballAni++;
		// the idle animation ends with its ninth frame
		if (ani && ballAni % 9 == 0)
			ani = false;
	}
}
