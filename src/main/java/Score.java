/**
 * Score splash at a point: setScore arms 18 splash frames; each update spends one and raises
 * counter.
 */
public class Score {

	float x;
	float y;
	int color;
	// frames the splash still shows
	int c2;
	int counter;

	public Score(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setScore(float x, float y, int color) {
		this.x = x;
		this.y = y;
		this.color = color;
		c2 = 18;
		counter = 100;
	}

	public void update() {
		if (c2 > 0)
			c2--;
		counter++;
	}
}
