public class PlayerBirds {

	float x;
	float y;
	// flight speed of a fired bird: below one row's height (Group.BH)
	float vy = 0.05f;
	int color;
	// 0 none, 1..5 the power-up the bird carries
	int Power;

	public PlayerBirds(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void set(float x, float y, int power, int color) {
		this.x = x;
		this.y = y;
		this.Power = power;
		this.color = color;
	}
}
